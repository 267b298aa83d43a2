// Stand-in for the horoscope web service, which can't be had here.
// node stubs/horoscope-server.js POSTS.json [PORT]: answers each GET ?Date=<date> with the JSON
// array of the posts in POSTS.json whose "Date" equals that date ([] when none).
const http = require('http');
const fs = require('fs');

const [file, port = 8080] = process.argv.slice(2);

http.createServer((request, response) => {
	const date = new URL(request.url, 'http://localhost').searchParams.get('Date');
	const posts = JSON.parse(fs.readFileSync(file, 'utf8')).filter((post) => post.Date === date);
	response.writeHead(200, { 'Content-Type': 'application/json' });
	response.end(JSON.stringify(posts));
}).listen(port, () => console.log('horoscope-server listening on ' + port));
